package com.branoro.ai.aircondition.activities.gdpr.ariston;

public class AristonString {

    // Terms of use, Portuguese.
    public static final String SApt = "Condições de Utilização\n" +
            "\n" +
            "Os presentes termos e condições (doravante referidos como “as Condições de Utilização”) constituem um acordo legalmente vinculante entre o utilizador (doravante referido como “o Utilizador”) e a Termora Group S.p.A. , empresa com sede social em Via Esempio n.1, Italia, Cittanova (XX), (doravante referida como “a Termora”), e passarão a ser o acordo completo e vinculante entre o Utilizador e a Termora a partir do momento em que o Utilizador clicar no ícone “Aceito”.\n" +
            "\n" +
            "As presentes Condições de Utilização anulam e substituem quaisquer cláusulas, termos e condições que o Utilizador tenha eventualmente aceite anteriormente. Doravante, os direitos das partes estarão sujeitos unicamente às cláusulas, termos e condições das presentes Condições de Utilização.\n" +
            "\n" +
            "A utilização do software implica que o Utilizador aceita os termos e condições estabelecidos nas presentes Condições de Utilização.\n" +
            "\n" +
            "Se o Utilizador não aceitar as presentes Condições de Utilização, não poderá efetuar qualquer utilização do software.\n" +
            "\n" +
            "Rescisão por conveniência\n" +
            "\n" +
            "Qualquer das partes pode anular a sua aceitação das presentes Condições de\n" +
            "\n" +
            "Utilização em qualquer momento mediante aviso por escrito transmitido à outra\n" +
            "\n" +
            "parte com uma antecedência de 30 dias de calendário. Se qualquer das partes anular a\n" +
            "\n" +
            "sua aceitação das presentes Condições de Utilização, o Utilizador terá de deixar de\n" +
            "\n" +
            "utilizar  o Software.\n" +
            "\n" +
            "Utilização do Software\n" +
            "\n" +
            "Sem prejuízo dos termos e condições estabelecidos nas presentes Condições de Utilização, a Termora confere ao Utilizador uma licença gratuita e indefinida para utilizar o Software em dispositivos que disponham do sistema operativo adequado, conforme indicação da Termora, para supervisionar e controlar o dispositivo Termora do Utilizador a partir de qualquer lugar do mundo (sempre que for possível).\n" +
            "\n" +
            "As presentes Condições de Utilização não conferem outros direitos além dos acima indicados.\n" +
            "\n" +
            "De forma especial, ficam explicitamente proibidas a redistribuição, venda, aluguer, arrendamento e exportação do Software de qualquer forma, se a Termora não tiver dado o seu consentimento por escrito.\n" +
            "\n" +
            "Exceto nos casos expressamente autorizados pelas presentes Condições de Utilização, ou nos casos em que seja obrigatório por lei, o Utilizador não pode copiar, reproduzir, modificar, transmitir ou distribuir o Software ou parte do Software, ou facilitar a realização dessas ações por terceiros.\n" +
            "\n" +
            "O Utilizador compromete-se a não divulgar informação ilegal sobre o Software.\n" +
            "\n" +
            "Se em qualquer momento descarregar, instalar e/ou utilizar o Software como uma aplicação da Apple, o Utilizador compromete-se a cumprir os termos e condições que a Apple publicar nesse momento na página http://www.apple.com/legal/terms e/ou os termos e condições de terceiros que sejam aplicáveis em relação à utilização do Software.\n" +
            "\n" +
            "Se em qualquer momento descarregar, instalar e/ou utilizar o Software como uma aplicação da Google Play Store, o Utilizador compromete-se a cumprir os termos e\n" +
            "\n" +
            "condições que a Google Play Store publicar nesse momento na página www.google.com/mobile/android/market-tos.html e/ou os termos e condições de terceiros que sejam aplicáveis em relação à utilização do Software.\n" +
            "\n" +
            "Conforme as presentes Condições de Utilização, o Utilizador tem de descarregar, instalar e utilizar o Software no seu dispositivo por sua própria conta.\n" +
            "\n" +
            "Através deste Software, a Termora pode enviar material publicitário em seu próprio nome ou em nome de terceiros.\n" +
            "\n" +
            "Contas de utilizador\n" +
            "\n" +
            "Algumas das funções do Software podem requerer que o Utilizador disponha de uma conta de utilizador.\n" +
            "\n" +
            "A Termora considerará que qualquer Utilizador que utilize o Software dispõe de uma\n" +
            "\n" +
            "conta de utilizador.\n" +
            "\n" +
            "A Termora não se responsabilizará pelos danos provocados pela utilização indevida ou abusiva das contas de utilizador por terceiros como consequência de uma gestão indevida pelo Utilizador.\n" +
            "\n" +
            "Os nomes de utilizador e as palavras-passe são informação importante que tem de ser tratada como estritamente confidencial.\n" +
            "\n" +
            "As palavras-passe têm de ser escolhidas de forma confidencial.\n" +
            "\n" +
            "É desaconselhável utilizar nomes, datas de nascimento, números de telefone e outros dados claramente relacionados com o Utilizador como palavra-passe.\n" +
            "\n" +
            "Exceto nos casos em que for legalmente obrigatório, não é necessário revelar as palavras-passe a terceiros e o Utilizador tem de tomar as medidas pertinentes para impedir que quaisquer terceiros descubram a sua palavra-passe.\n" +
            "\n" +
            "Se um terceiro descobrir a sua palavra-passe, o Utilizador terá de aceitar as consequências.\n" +
            "\n" +
            "As ações que forem realizadas com o nome de utilizador e a palavra-passe do Utilizador serão atribuídas ao Utilizador, que terá de assumir as consequências e a responsabilidade por essas ações, incluindo os custos do serviço de internet.\n" +
            "\n" +
            "Copyright\n" +
            "\n" +
            "A Termora é a proprietária de todos os direitos de propriedade intelectual associados ao Software. O Utilizador reconhece expressamente não ter qualquer direito sobre esses direitos de propriedade intelectual, exceto nos casos estabelecidos nas presentes Condições de Utilização.\n" +
            "\n" +
            "Nomes/marcas comerciais\n" +
            "\n" +
            "Todos os nomes e marcas comerciais eventualmente apresentados pelo Software propriedade da Termora, agora e no futuro, são e serão propriedade exclusiva da Termora ou das suas filiais, ou são utilizados sob licença pela Termora ou pelas suas filiais.\n" +
            "\n" +
            "A utilização do Software pelo Utilizador não pode ser interpretada, de forma explícita ou implícita, como a concessão de uma licença ou de um direito a utilizar os nomes comerciais ou as marcas comerciais que eventualmente apresentar o Software.\n" +
            "\n" +
            "Exclusão de garantia\n" +
            "\n" +
            "A Termora gerou o conteúdo do Software (incluindo as suas traduções) envidando os seus melhores esforços.\n" +
            "\n" +
            "Contudo, o Software e o seu conteúdo foram desenvolvidos a título meramente informativo e não representam uma oferta vinculante pela Termora.\n" +
            "\n" +
            "A Termora não garante que o Software não contenha erros.\n" +
            "\n" +
            "O Utilizador recebe este Software e o seu conteúdo tal como são apresentados, sem garantias, explícitas ou implícitas, o que inclui, entre outras, a garantia de titularidade ou não infração de direitos de terceiros, ou garantias implícitas de comerciabilidade ou de adequação a um determinado propósito.\n" +
            "\n" +
            "Não se oferece qualquer garantia de que o Software, o conteúdo do Software ou os produtos e serviços que apresenta sejam completos, exatos e fiáveis.\n" +
            "\n" +
            "O Software tem determinadas limitações intrínsecas como, por exemplo, possíveis defeitos de design e erros de programação.\n" +
            "\n" +
            "O Utilizador terá de assumir os riscos associados à qualidade e à aplicação do Software, e será da sua exclusiva responsabilidade comprovar que o Software executa as operações que o Utilizador necessita antes de o utilizar para qualquer propósito (diferente da realização de provas).\n" +
            "\n" +
            "Limitação de responsabilidade\n" +
            "\n" +
            "Ao utilizar o Software, o Utilizador aceita que a referida utilização é realizada por sua própria conta e risco.\n" +
            "\n" +
            "O Utilizador compromete-se a não apresentar qualquer reclamação, sob nenhum pretexto, contra a Termora ou as suas filiais, como empregado, subempreiteiro, agente, representante, assessor, instalador, ou qualquer outro conceito, relativa a perdas, danos, lesões, despesas, suspensão do trabalho, perda de informação comercial, suspensão da atividade, e erros ou avarias dos computadores que o Utilizador ou outras partes possam sofrer por qualquer motivo relacionado com a utilização e o conteúdo do Software, independentemente da sua origem, mesmo que a Termora conhecesse, ou devesse conhecer, a possibilidade dessas perdas.\n" +
            "\n" +
            "Na medida em que for permitido pela legislação em vigor, a Termora não terá qualquer responsabilidade por danos, custos, despesas e/ou perdas, diretos, indiretos, morais, financeiros e/ou punitivos, que forem resultado da utilização, ou da incapacidade de utilização, do Software, e/ou da interpretação do seu conteúdo.\n" +
            "\n" +
            "Especialmente, não se poderá atribuir qualquer responsabilidade à Termora se o serviço não estiver disponível porque o dispositivo telemóvel tem um crédito negativo ou insuficiente.\n" +
            "\n" +
            "Isenção de responsabilidade\n" +
            "\n" +
            "O Utilizador compromete-se a eximir a Termora e as suas filiais das reclamações de indemnização por perdas, danos, lesões, despesas, suspensão do trabalho, perdas de informação comercial, suspensão da atividade, e erros ou avarias dos computadores que o Utilizador ou outras partes sofram como consequência de ações ou omissões da Termora ou das suas filiais, independentemente de se estas são devidas a negligências, à utilização do Software pelo Utilizador, à incapacidade do Utilizador de utilizar o 4 Software ou a qualquer outro motivo relacionado com o Software.\n" +
            "\n" +
            "Produtos de terceiros\n" +
            "\n" +
            "A Termora pode permitir que os Utilizadores vinculem o Software a um ou mais produtos ou serviços de terceiros, sem que a Termora tenha qualquer controlo sobre esses produtos ou serviços de terceiros.\n" +
            "\n" +
            "A utilização de produtos ou serviços de terceiros pelo Utilizador será regulada pelos termos e condições e pelas políticas de privacidade desses terceiros, sem prejuízo de que a responsabilidade pela sua compreensão e aceitação, bem como pela utilização de cada produto ou serviço de terceiros, seja exclusivamente do Utilizador.\n" +
            "\n" +
            "Antes de ligar o Software a um ou mais produtos ou serviços de terceiros, o Utilizador aceita realizar os procedimentos que a Termora indicar. Caso contrário, não poderá utilizar os produtos ou serviços de terceiros.\n" +
            "\n" +
            "As decisões sobre a utilização de produtos ou serviços de terceiros serão da exclusiva responsabilidade do Utilizador, que pode decidir em qualquer momento habilitar ou inabilitar o produto, e que terá de aceitar as responsabilidades derivadas dessa decisão.\n" +
            "\n" +
            "O Utilizador aceita que, para utilizar produtos ou serviços de terceiros, pode ser necessário partilhar informação e/ou dados pessoais com terceiros. Nesse caso, o terceiro converter-se-á em responsável pelo tratamento e os dados pessoais serão processados em conformidade com a política de privacidade do terceiro.\n" +
            "\n" +
            "A Termora não aceita qualquer responsabilidade nem oferece qualquer garantia relativa à funcionalidade, à segurança e à utilização de produtos ou serviços de terceiros. Assim, não poderá ser apresentada nenhuma reclamação à Termora, sob nenhum pretexto, relativa a este tema. O Utilizador terá de apresentar as reclamações por produtos ou serviços de terceiros diretamente ao terceiro correspondente.\n" +
            "\n" +
            "Modificações\n" +
            "\n" +
            "A Termora reserva-se o direito de lançar, quando considerar oportuno, e sem aviso prévio, novas versões do Software (que incluam alterações nas prestações ou na interface) para substituir versões antigas do Software ou para atualizar o seu conteúdo.\n" +
            "\n" +
            "A Termora pode modificar as presentes Condições de Utilização sempre que considerar oportuno, com um aviso prévio de 5 (cinco) dias de calendário.\n" +
            "\n" +
            "Nesse caso, se o Utilizador não retirar a sua aceitação no prazo de 3 (três) dias de\n" +
            "\n" +
            "calendário mediante comunicação por escrito à Termora, a modificação será considerada aceite.\n" +
            "\n" +
            "É responsabilidade do Utilizador informar-se sobre as Condições de Utilização em\n" +
            "\n" +
            "vigor no momento de aceder ou de utilizar o Software.\n" +
            "\n" +
            "Proteção de dados\n" +
            "\n" +
            "Antes de utilizar o Software o endereço IP do produto Termora é guardado automaticamente para permitir a comunicação entre o servidor e o produto.\n" +
            "\n" +
            "A Termora só guarda informação pessoal quando o Utilizador aceita descarregar e utilizar o Software, demonstrando assim interesse pelo seu conteúdo.\n" +
            "\n" +
            "O Utilizador é convidado a visitar a secção correspondente do sítio na Internet para ler o nosso aviso de privacidade conforme o Regulamento UE 2016/679 e outra legislação aplicável.\n" +
            "\n" +
            "Diversos\n" +
            "\n" +
            "As cláusulas das presentes Condições de Utilização serão aplicáveis e vinculantes para os sucessores legais, beneficiários e representantes legais do Utilizador, bem como para os cessionários autorizados.\n" +
            "\n" +
            "Exceto disposição expressa em contrário, se qualquer das cláusulas das presentes Condições de Utilização for considerada nula ou ineficaz, essa consideração não converte em nulas ou ineficazes as restantes cláusulas, e as cláusulas que não tiverem sido consideradas nulas ou ineficazes continuarão em vigor.\n" +
            "\n" +
            "A validade e interpretação das presentes Condições de Utilização serão reguladas pela legislação Europeia e, sempre que a legislação local em vigor não estabelecer expressamente o contrário, os litígios que eventualmente delas surgirem, poderá enviar uma reclamação à Autoridade de Controlo competente em matéria de proteção de dados, quando aplicável, conforme ao estabelecido no Regulamento Geral de Proteção de Dados.\n" +
            "\n" +
            "Informação de contacto\n" +
            "\n" +
            "Se necessitar de mais informações, ou se tiver quaisquer dúvidas, pode dirigir uma mensagem  para  o  seguinte  endereço  de  correio  eletrónico  da  Termora:\n" +
            "\n" +
            "Info.Connectivity@termora.example o proteccion.datos@termora.example\n" +
            "\n";

}
